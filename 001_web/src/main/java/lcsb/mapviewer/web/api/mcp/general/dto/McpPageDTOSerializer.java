/*
 * Writes a McpPageDTO as one JSON object. The content list comes first, then the page counts, then
 * the size and number under the names pageSize and pageNumber, then the derived first and last
 * flags.
 */
package lcsb.mapviewer.web.api.mcp.general.dto;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import org.springframework.stereotype.Component;

@Component
public class McpPageDTOSerializer extends JsonSerializer<McpPageDTO> {
  @Override
  public void serialize(
      McpPageDTO page,
      JsonGenerator jsonGenerator,
      SerializerProvider serializerProvider) throws IOException {
    jsonGenerator.writeStartObject();
    ((ObjectMapper) jsonGenerator.getCodec()).setConfig(serializerProvider.getConfig());
    // The codec is cast to ObjectMapper just before this line, so the generator's codec must be an
    // ObjectMapper or serialization fails with a ClassCastException.
    jsonGenerator.writeObjectField("content", page.content());
    jsonGenerator.writeNumberField("totalPages", page.totalPages());
    jsonGenerator.writeNumberField("totalElements", page.totalElements());
    jsonGenerator.writeNumberField("numberOfElements", page.numberOfElements());
    jsonGenerator.writeNumberField("pageSize", page.size());
    jsonGenerator.writeNumberField("pageNumber", page.number());
    jsonGenerator.writeBooleanField("first", page.isFirst());
    jsonGenerator.writeBooleanField("last", page.isLast());
    jsonGenerator.writeEndObject();
  }
}
