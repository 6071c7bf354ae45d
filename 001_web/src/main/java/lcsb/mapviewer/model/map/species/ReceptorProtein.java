/*
 * Species kind stored as RECEPTOR_PROTEIN; GraphDao counts it among species.
 */
package lcsb.mapviewer.model.map.species;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("RECEPTOR_PROTEIN")
public class ReceptorProtein extends Species {
}
