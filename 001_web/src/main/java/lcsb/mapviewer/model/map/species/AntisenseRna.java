/*
 * Species kind stored as ANTISENSE_RNA; GraphDao counts it among species.
 */
package lcsb.mapviewer.model.map.species;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("ANTISENSE_RNA")
public class AntisenseRna extends Species {
}
