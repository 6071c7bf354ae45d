/*
 * Unmarshals a Style from the file named in the first argument, or from the /style.xml classpath
 * resource, and marshals it back to standard output, so the bindings can be tried by hand.
 */
package org.dorroro.bindings.example;

import java.io.File;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import org.dorroro.bindings.Style;

/**
 * Reads a render style and writes it back to standard output.
 * 
 * <p>The file to read is the first argument; without one, the bundled {@code /style.xml} is used.
 */
public class StyleRoundTrip {

    public static void main(String[] args) throws Exception {
        JAXBContext context = JAXBContext.newInstance(Style.class);
        Style style;
        if (args.length > 0) {
            style = (Style) context.createUnmarshaller().unmarshal(new File(args[0]));
        } else {
            style = (Style) context.createUnmarshaller().unmarshal(StyleRoundTrip.class.getResource("/style.xml"));
        }
        Marshaller marshaller = context.createMarshaller();
        // Formatting adds only indentation and line breaks, not content.
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        marshaller.marshal(style, System.out);
    }

}
