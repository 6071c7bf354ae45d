/*
 * Species kind stored as UNKNOWN; GraphDao counts it among species.
 */
package lcsb.mapviewer.model.map.species;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("UNKNOWN")
public class Unknown extends Species {
}
