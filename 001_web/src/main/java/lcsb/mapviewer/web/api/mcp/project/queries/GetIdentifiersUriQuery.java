/*
 * Converts an optional MiriamData annotation into a URI string via MiriamConnector.
 */
package lcsb.mapviewer.web.api.mcp.project.queries;

import lcsb.mapviewer.annotation.services.MiriamConnector;
import lcsb.mapviewer.model.map.MiriamData;

import org.springframework.stereotype.Component;

@Component
public class GetIdentifiersUriQuery {

  private final MiriamConnector miriamConnector;

  public GetIdentifiersUriQuery(final MiriamConnector miriamConnector) {
    this.miriamConnector = miriamConnector;
  }

  public String execute(final MiriamData data) {
    // A null annotation, such as a project with no disease set, yields null instead of reaching
    // the connector.
    if (data == null) {
      return null;
    }
    return miriamConnector.miriamDataToUri(data);
  }
}
