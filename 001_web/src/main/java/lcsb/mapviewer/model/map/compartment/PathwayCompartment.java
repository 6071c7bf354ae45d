package lcsb.mapviewer.model.map.compartment;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

/**
 * An area of a diagram that groups the elements of one pathway.
 */
@Entity
@DiscriminatorValue("PATHWAY")
public class PathwayCompartment extends Compartment {
}
