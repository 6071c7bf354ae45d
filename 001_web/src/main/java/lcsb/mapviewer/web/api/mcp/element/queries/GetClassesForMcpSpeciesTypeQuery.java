/*
 * Inverts GetMcpSpeciesTypeQuery.SPECIES_TYPE_MAPPING, turning a client-facing type name back into
 * the species classes used for filtering.
 */
package lcsb.mapviewer.web.api.mcp.element.queries;

import java.util.ArrayList;
import java.util.List;

import lcsb.mapviewer.common.exception.InvalidArgumentException;

import org.springframework.stereotype.Component;

@Component
public class GetClassesForMcpSpeciesTypeQuery {

  /**
   * Reverse lookup of a type name, with exact, case-sensitive matching. A null or unknown name
   * throws instead of returning an empty list.
   */
  public List<Class<?>> execute(final String type) {
    final List<Class<?>> result = new ArrayList<>();
    // A full scan collects every class that shares the name. Each name is currently unique, so
    // "ion channel" gives [IonChannelProtein.class], while "protein" matches nothing and throws.
    for (final Class<?> key : GetMcpSpeciesTypeQuery.SPECIES_TYPE_MAPPING.keySet()) {
      if (GetMcpSpeciesTypeQuery.SPECIES_TYPE_MAPPING.get(key).equals(type)) {
        result.add(key);
      }
    }
    if (result.isEmpty()) {
      throw new InvalidArgumentException("Unknown species type: " + type);
    }
    return result;
  }
}
