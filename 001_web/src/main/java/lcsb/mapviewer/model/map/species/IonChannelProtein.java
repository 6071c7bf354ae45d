/*
 * Species kind stored as ION_CHANNEL_PROTEIN; GraphDao counts it among species.
 */
package lcsb.mapviewer.model.map.species;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("ION_CHANNEL_PROTEIN")
public class IonChannelProtein extends Species {
}
