/*
 * Checks that a Style read from /style.xml keeps its idList, roleList, typeList and g child after
 * being written and read again. It also checks that an idList attribute without the render prefix
 * is not bound.
 */
package org.dorroro.bindings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.StringReader;
import java.io.StringWriter;
import javax.xml.bind.JAXBContext;
import org.junit.jupiter.api.Test;

class StyleRoundTripTest {

    @Test
    void styleSurvivesRoundTrip() throws Exception {
        JAXBContext context = JAXBContext.newInstance(Style.class);
        Style style = (Style) context.createUnmarshaller().unmarshal(getClass().getResource("/style.xml"));
        assertStyle(style);

        StringWriter xml = new StringWriter();
        // The same context writes and then reads, so the second pass tests exactly what the
        // marshaller produced.
        context.createMarshaller().marshal(style, xml);
        Style again = (Style) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
        assertStyle(again);
    }

    @Test
    void unprefixedIdListDoesNotBind() throws Exception {
        // An attribute without a prefix is in no namespace, so it does not match the binding,
        // while the prefixed g element does.
        Style style = (Style) JAXBContext.newInstance(Style.class).createUnmarshaller().unmarshal(new StringReader(
                "<render:style xmlns:render=\"http://www.sbml.org/sbml/level3/version1/render/version1\""
                + " idList=\"glyph1\"><render:g/></render:style>"));
        assertNull(style.getIdList());
        assertNotNull(style.getG());
    }

    /**
     * Both passes share these checks, so a value lost in writing fails the second call.
     */
    private static void assertStyle(Style style) {
        assertEquals("glyph1 glyph2", style.getIdList());
        assertEquals("product", style.getRoleList());
        assertEquals("GRAPHICAL_OBJECT", style.getTypeList());
        assertNotNull(style.getG());
    }

}
