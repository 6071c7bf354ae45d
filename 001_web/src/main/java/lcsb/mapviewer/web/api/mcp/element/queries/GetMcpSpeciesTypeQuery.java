/*
 * Gives every species class its lowercase client-facing name through a static table. execute reads
 * the table to label a species, and GetClassesForMcpSpeciesTypeQuery scans it in reverse to turn
 * names from a types filter back into classes. SERIALIZED_VALUES joins all the names into one
 * string.
 */
package lcsb.mapviewer.web.api.mcp.element.queries;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import lcsb.mapviewer.common.exception.NotImplementedException;
import lcsb.mapviewer.model.map.species.AntisenseRna;
import lcsb.mapviewer.model.map.species.Complex;
import lcsb.mapviewer.model.map.species.Degraded;
import lcsb.mapviewer.model.map.species.Drug;
import lcsb.mapviewer.model.map.species.Gene;
import lcsb.mapviewer.model.map.species.GenericProtein;
import lcsb.mapviewer.model.map.species.Ion;
import lcsb.mapviewer.model.map.species.IonChannelProtein;
import lcsb.mapviewer.model.map.species.Phenotype;
import lcsb.mapviewer.model.map.species.ReceptorProtein;
import lcsb.mapviewer.model.map.species.Rna;
import lcsb.mapviewer.model.map.species.SimpleMolecule;
import lcsb.mapviewer.model.map.species.Species;
import lcsb.mapviewer.model.map.species.TruncatedProtein;
import lcsb.mapviewer.model.map.species.Unknown;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

/**
 * Maps each species class to the type name shown to MCP clients, which is also the name accepted
 * when filtering by type. Lookup is by exact class.
 */
@Component
public class GetMcpSpeciesTypeQuery {

  /**
   * Comma-separated list of all type names.
   */
  public static final String SERIALIZED_VALUES;

  /**
   * Names must stay unique across classes for the reverse lookup to return a single class; a name
   * shared by two classes would make a types filter match both.
   */
  public static final Map<Class<? extends Species>, String> SPECIES_TYPE_MAPPING = new HashMap<>();

  static {
    SPECIES_TYPE_MAPPING.put(AntisenseRna.class, "antisense rna");
    SPECIES_TYPE_MAPPING.put(Complex.class, "complex");
    SPECIES_TYPE_MAPPING.put(Degraded.class, "degraded");
    SPECIES_TYPE_MAPPING.put(Drug.class, "drug");
    SPECIES_TYPE_MAPPING.put(Gene.class, "gene");
    SPECIES_TYPE_MAPPING.put(GenericProtein.class, "generic protein");
    SPECIES_TYPE_MAPPING.put(Ion.class, "ion");
    // Some names differ from their class names: IonChannelProtein is "ion channel" and
    // ReceptorProtein is "receptor". Clients must send these exact strings.
    SPECIES_TYPE_MAPPING.put(IonChannelProtein.class, "ion channel");
    SPECIES_TYPE_MAPPING.put(Phenotype.class, "phenotype");
    SPECIES_TYPE_MAPPING.put(ReceptorProtein.class, "receptor");
    SPECIES_TYPE_MAPPING.put(Rna.class, "rna");
    SPECIES_TYPE_MAPPING.put(SimpleMolecule.class, "simple molecule");
    SPECIES_TYPE_MAPPING.put(TruncatedProtein.class, "truncated protein");
    SPECIES_TYPE_MAPPING.put(Unknown.class, "unknown");

    // Built after the table is filled, so every name is included; the HashSet leaves the name
    // order unspecified.
    SERIALIZED_VALUES = StringUtils.join(new HashSet<>(SPECIES_TYPE_MAPPING.values()), ", ");
  }

  public String execute(final Species species) {
    // The lookup is by exact class, so an unmapped subclass of a mapped class throws
    // NotImplementedException instead of inheriting its parent's name.
    final String value = SPECIES_TYPE_MAPPING.get(species.getClass());
    if (value == null) {
      throw new NotImplementedException("No mapping for class: " + species.getClass());
    }
    return value;
  }
}
