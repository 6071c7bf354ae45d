/*
 * Species kind stored as TRUNCATED_PROTEIN; GraphDao counts it among species.
 */
package lcsb.mapviewer.model.map.species;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("TRUNCATED_PROTEIN")
public class TruncatedProtein extends Species {
}
