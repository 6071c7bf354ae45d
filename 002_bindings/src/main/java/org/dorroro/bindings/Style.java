package org.dorroro.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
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
 *       &lt;sequence>
 *         &lt;element ref="{http://www.sbml.org/sbml/level3/version1/render/version1}g"/>
 *       &lt;/sequence>
 *       &lt;attribute ref="{http://www.sbml.org/sbml/level3/version1/render/version1}idList"/>
 *       &lt;attribute ref="{http://www.sbml.org/sbml/level3/version1/render/version1}roleList"/>
 *       &lt;attribute ref="{http://www.sbml.org/sbml/level3/version1/render/version1}typeList"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "g"
})
@XmlRootElement(name = "style", namespace = "http://www.sbml.org/sbml/level3/version1/render/version1")
public class Style {

    // The render namespace is repeated here because package-info qualifies every element in the
    // libsbgn namespace. Without it, g would be read and written under the wrong namespace.
    // required only marks the schema; JAXB does not reject a missing g when unmarshalling without
    // validation.
    @XmlElement(namespace = "http://www.sbml.org/sbml/level3/version1/render/version1", required = true)
    protected G g;
    // These attributes name the render namespace, so they appear prefixed. An unprefixed idList,
    // roleList or typeList does not bind and stays null. Each value is kept as the raw attribute
    // text, not split into items.
    @XmlAttribute(name = "idList", namespace = "http://www.sbml.org/sbml/level3/version1/render/version1")
    protected String idList;
    @XmlAttribute(name = "roleList", namespace = "http://www.sbml.org/sbml/level3/version1/render/version1")
    protected String roleList;
    @XmlAttribute(name = "typeList", namespace = "http://www.sbml.org/sbml/level3/version1/render/version1")
    protected String typeList;

    /**
     * Gets the value of the g property.
     * 
     * @return
     *     possible object is
     *     {@link G }
     *     
     */
    public G getG() {
        return g;
    }

    /**
     * Sets the value of the g property.
     * 
     * @param value
     *     allowed object is
     *     {@link G }
     *     
     */
    public void setG(G value) {
        // There is no null check, and a null g is left out when marshalling.
        this.g = value;
    }

    /**
     * Gets the value of the idList property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdList() {
        return idList;
    }

    /**
     * Sets the value of the idList property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdList(String value) {
        this.idList = value;
    }

    /**
     * Gets the value of the roleList property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRoleList() {
        return roleList;
    }

    /**
     * Sets the value of the roleList property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRoleList(String value) {
        this.roleList = value;
    }

    /**
     * Gets the value of the typeList property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTypeList() {
        return typeList;
    }

    /**
     * Sets the value of the typeList property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTypeList(String value) {
        this.typeList = value;
    }

}
