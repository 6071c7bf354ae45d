/*
 * Species kind stored as GENERIC_PROTEIN; GraphDao counts it among species.
 */
package lcsb.mapviewer.model.map.species;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("GENERIC_PROTEIN")
public class GenericProtein extends Species {
}
