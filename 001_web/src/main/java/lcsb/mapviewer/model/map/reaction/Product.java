/*
 * Product role; GraphDao binds its discriminator to find products and path targets.
 */
package lcsb.mapviewer.model.map.reaction;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

@Entity
@DiscriminatorValue("PRODUCT_NODE")
public class Product extends ReactionNode {
}
