package lcsb.mapviewer.model.map.compartment;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import lcsb.mapviewer.model.map.species.Element;

/**
 * An area of a diagram that holds other elements, such as a cell or an organelle.
 */
@Entity
@DiscriminatorValue("COMPARTMENT")
public class Compartment extends Element {
}
