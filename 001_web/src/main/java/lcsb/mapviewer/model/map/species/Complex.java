/*
 * Species kind stored as COMPLEX; member species reference it through Species.complex.
 */
package lcsb.mapviewer.model.map.species;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("COMPLEX")
public class Complex extends Species {
}
