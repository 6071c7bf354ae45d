/*
 * Translates a species' state-modifier object into the lowercase type name sent to MCP clients,
 * using a static class-to-name table. BuildMcpSpeciesDTOQuery calls execute for each modification
 * residue when filling stateInfo. SERIALIZED_VALUES gives all the names in one string.
 */
package lcsb.mapviewer.web.api.mcp.element.queries;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import lcsb.mapviewer.common.exception.NotImplementedException;
import lcsb.mapviewer.model.map.species.field.BindingRegion;
import lcsb.mapviewer.model.map.species.field.CodingRegion;
import lcsb.mapviewer.model.map.species.field.ModificationResidue;
import lcsb.mapviewer.model.map.species.field.ModificationSite;
import lcsb.mapviewer.model.map.species.field.ProteinBindingDomain;
import lcsb.mapviewer.model.map.species.field.RegulatoryRegion;
import lcsb.mapviewer.model.map.species.field.Residue;
import lcsb.mapviewer.model.map.species.field.StructuralState;
import lcsb.mapviewer.model.map.species.field.TranscriptionSite;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

/**
 * Maps each state modifier class to the type name shown to MCP clients. Lookup is by exact class.
 */
@Component
public class GetMcpModificationResidueTypeQuery {

  /**
   * Comma-separated list of all type names.
   */
  public static final String SERIALIZED_VALUES;

  /**
   * The map is public and mutable. Keys must be concrete classes, because execute matches
   * getClass() exactly, so a subclass of, say, Residue gets no name.
   */
  public static final Map<Class<? extends ModificationResidue>, String> MODIFICATION_RESIDUE_TYPE_MAPPING = new HashMap<>();

  static {
    // These lowercase, space-separated names are the exact strings clients see in stateInfo.type.
    MODIFICATION_RESIDUE_TYPE_MAPPING.put(BindingRegion.class, "binding region");
    MODIFICATION_RESIDUE_TYPE_MAPPING.put(CodingRegion.class, "coding region");
    MODIFICATION_RESIDUE_TYPE_MAPPING.put(ModificationSite.class, "modification site");
    MODIFICATION_RESIDUE_TYPE_MAPPING.put(ProteinBindingDomain.class, "protein binding domain");
    MODIFICATION_RESIDUE_TYPE_MAPPING.put(RegulatoryRegion.class, "regulatory region");
    MODIFICATION_RESIDUE_TYPE_MAPPING.put(Residue.class, "residue");
    MODIFICATION_RESIDUE_TYPE_MAPPING.put(StructuralState.class, "structural state");
    MODIFICATION_RESIDUE_TYPE_MAPPING.put(TranscriptionSite.class, "transcription site");

    // The join runs after the puts, so every name is included; the HashSet drops duplicates and
    // leaves the order unspecified.
    SERIALIZED_VALUES = StringUtils.join(new HashSet<>(MODIFICATION_RESIDUE_TYPE_MAPPING.values()), ", ");
  }

  /**
   * An unmapped class throws NotImplementedException rather than returning null, so one unknown
   * residue aborts the whole species conversion.
   */
  public String execute(final ModificationResidue modificationResidue) {
    final String value = MODIFICATION_RESIDUE_TYPE_MAPPING.get(modificationResidue.getClass());
    if (value == null) {
      throw new NotImplementedException("No mapping for class: " + modificationResidue.getClass());
    }
    return value;
  }
}
