package org.dorroro.bindings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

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
        context.createMarshaller().marshal(style, xml);
        Style again = (Style) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
        assertStyle(again);
    }

    private static void assertStyle(Style style) {
        assertEquals("glyph1 glyph2", style.getIdList());
        assertEquals("GRAPHICAL_OBJECT", style.getTypeList());
        assertNotNull(style.getG());
        assertEquals("#000000", style.getG().getStroke());
        assertEquals("2", style.getG().getStrokeWidth());
        assertEquals("#FFCC00", style.getG().getFill());
    }

}
