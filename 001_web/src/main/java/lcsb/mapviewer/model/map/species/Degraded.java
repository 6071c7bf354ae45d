/*
 * Species kind stored as DEGRADED; GraphDao counts it among species.
 */
package lcsb.mapviewer.model.map.species;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("DEGRADED")
public class Degraded extends Species {
}
