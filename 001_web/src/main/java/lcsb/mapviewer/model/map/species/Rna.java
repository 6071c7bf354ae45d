/*
 * Species kind stored as RNA; GraphDao counts it among species.
 */
package lcsb.mapviewer.model.map.species;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("RNA")
public class Rna extends Species {
}
