/*
 * Known annotation databases, each tied to a prefix that getMiriamDataFromIdentifier matches and
 * MiriamConnector writes out.
 */
package lcsb.mapviewer.model.map;

import lcsb.mapviewer.common.exception.InvalidArgumentException;

/**
 * Databases an annotation can point to, each with its identifiers.org prefix.
 */
public enum MiriamType {
  CHEBI("chebi"),
  HGNC_SYMBOL("hgnc.symbol"),
  MESH("mesh"),
  PUBMED("pubmed"),
  TAXONOMY("taxonomy"),
  UNIPROT("uniprot");

  private final String prefix;

  MiriamType(final String prefix) {
    this.prefix = prefix;
  }

  public String getPrefix() {
    return prefix;
  }

  /**
   * Reads an identifiers.org compact identifier such as "uniprot:P37840". A namespace-only
   * identifier such as "uniprot:" gives an empty accession.
   */
  public static MiriamData getMiriamDataFromIdentifier(final String identifier) {
    // Splits at the first colon, so "chebi:a:b" gives prefix chebi and accession "a:b"; a null
    // identifier throws NullPointerException.
    final int colon = identifier.indexOf(':');
    if (colon < 0) {
      throw new InvalidArgumentException("Identifier must have the form prefix:accession: " + identifier);
    }
    final String prefix = identifier.substring(0, colon);
    for (final MiriamType type : values()) {
      // The match ignores case, so "UNIPROT:P1" finds UNIPROT; the first matching constant in
      // declaration order wins.
      if (type.prefix.equalsIgnoreCase(prefix)) {
        return new MiriamData(type, identifier.substring(colon + 1));
      }
    }
    // An empty prefix, as in ":P1", also ends here.
    throw new InvalidArgumentException("Unknown identifier prefix: " + prefix);
  }
}
