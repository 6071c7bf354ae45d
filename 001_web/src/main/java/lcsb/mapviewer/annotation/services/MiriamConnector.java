/*
 * Joins an annotation's type prefix and its accession with a colon, the form
 * MiriamType.getMiriamDataFromIdentifier reads back.
 */
package lcsb.mapviewer.annotation.services;

import lcsb.mapviewer.model.map.MiriamData;

import org.springframework.stereotype.Component;

@Component
public class MiriamConnector {

  /**
   * Returns the identifiers.org compact identifier of an annotation, e.g. "uniprot:P37840".
   */
  public String miriamDataToUri(final MiriamData data) {
    return data.getDataType().getPrefix() + ":" + data.getAccession();
  }
}
