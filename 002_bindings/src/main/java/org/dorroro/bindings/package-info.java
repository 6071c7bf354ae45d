/**
 * Sets the qualified default namespace for this package's JAXB elements, unless a member names its
 * own.
 */
@XmlSchema(namespace = "http://dorroro.org/libsbgn/0.3", elementFormDefault = XmlNsForm.QUALIFIED)
package org.dorroro.bindings;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
