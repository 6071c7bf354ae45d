package org.dorroro.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute ref="{http://www.sbml.org/sbml/level3/version1/render/version1}stroke"/>
 *       &lt;attribute ref="{http://www.sbml.org/sbml/level3/version1/render/version1}stroke-width"/>
 *       &lt;attribute ref="{http://www.sbml.org/sbml/level3/version1/render/version1}fill"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "g", namespace = "http://www.sbml.org/sbml/level3/version1/render/version1")
public class G {

    // As on Style, these attributes name the render namespace, so they appear prefixed. An
    // unprefixed stroke, stroke-width or fill does not bind and stays null. Each value is kept as
    // the raw attribute text.
    @XmlAttribute(name = "stroke", namespace = "http://www.sbml.org/sbml/level3/version1/render/version1")
    protected String stroke;
    @XmlAttribute(name = "stroke-width", namespace = "http://www.sbml.org/sbml/level3/version1/render/version1")
    protected String strokeWidth;
    @XmlAttribute(name = "fill", namespace = "http://www.sbml.org/sbml/level3/version1/render/version1")
    protected String fill;

    /**
     * Gets the value of the stroke property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStroke() {
        return stroke;
    }

    /**
     * Sets the value of the stroke property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStroke(String value) {
        this.stroke = value;
    }

    /**
     * Gets the value of the strokeWidth property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Sets the value of the strokeWidth property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStrokeWidth(String value) {
        this.strokeWidth = value;
    }

    /**
     * Gets the value of the fill property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFill() {
        return fill;
    }

    /**
     * Sets the value of the fill property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFill(String value) {
        this.fill = value;
    }

}
