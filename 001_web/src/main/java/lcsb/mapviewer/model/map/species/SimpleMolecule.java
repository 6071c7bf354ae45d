/*
 * Species kind stored as SIMPLE_MOLECULE; GraphDao counts it among species.
 */
package lcsb.mapviewer.model.map.species;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("SIMPLE_MOLECULE")
public class SimpleMolecule extends Species {
}
