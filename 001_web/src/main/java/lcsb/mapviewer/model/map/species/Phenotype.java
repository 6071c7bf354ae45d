/*
 * Species kind PHENOTYPE; GraphDao leaves it out of source and disconnected lists.
 */
package lcsb.mapviewer.model.map.species;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("PHENOTYPE")
public class Phenotype extends Species {
}
