/*
 * Fixed table from reaction model classes to the lowercase type labels shown in MCP output.
 * execute() looks up a reaction's exact runtime class in the table.
 * GetClassesForMcpReactionTypeQuery reads the same public map to go from a label back to its
 * classes. SERIALIZED_VALUES offers every label as one comma-separated string. The map and the
 * string are both built once, in the static initializer, when the class is first initialized.
 */
package lcsb.mapviewer.web.api.mcp.reaction.queries;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import lcsb.mapviewer.common.exception.NotImplementedException;
import lcsb.mapviewer.model.map.reaction.Reaction;
import lcsb.mapviewer.model.map.reaction.type.CatalysisReaction;
import lcsb.mapviewer.model.map.reaction.type.DissociationReaction;
import lcsb.mapviewer.model.map.reaction.type.HeterodimerAssociationReaction;
import lcsb.mapviewer.model.map.reaction.type.InhibitionReaction;
import lcsb.mapviewer.model.map.reaction.type.KnownTransitionOmittedReaction;
import lcsb.mapviewer.model.map.reaction.type.ModulationReaction;
import lcsb.mapviewer.model.map.reaction.type.NegativeInfluenceReaction;
import lcsb.mapviewer.model.map.reaction.type.PhysicalStimulationReaction;
import lcsb.mapviewer.model.map.reaction.type.PositiveInfluenceReaction;
import lcsb.mapviewer.model.map.reaction.type.ReducedModulationReaction;
import lcsb.mapviewer.model.map.reaction.type.ReducedPhysicalStimulationReaction;
import lcsb.mapviewer.model.map.reaction.type.ReducedTriggerReaction;
import lcsb.mapviewer.model.map.reaction.type.StateTransitionReaction;
import lcsb.mapviewer.model.map.reaction.type.TranscriptionReaction;
import lcsb.mapviewer.model.map.reaction.type.TranslationReaction;
import lcsb.mapviewer.model.map.reaction.type.TransportReaction;
import lcsb.mapviewer.model.map.reaction.type.TriggerReaction;
import lcsb.mapviewer.model.map.reaction.type.TruncationReaction;
import lcsb.mapviewer.model.map.reaction.type.UnknownCatalysisReaction;
import lcsb.mapviewer.model.map.reaction.type.UnknownInhibitionReaction;
import lcsb.mapviewer.model.map.reaction.type.UnknownNegativeInfluenceReaction;
import lcsb.mapviewer.model.map.reaction.type.UnknownPositiveInfluenceReaction;
import lcsb.mapviewer.model.map.reaction.type.UnknownReducedModulationReaction;
import lcsb.mapviewer.model.map.reaction.type.UnknownReducedPhysicalStimulationReaction;
import lcsb.mapviewer.model.map.reaction.type.UnknownReducedTriggerReaction;
import lcsb.mapviewer.model.map.reaction.type.UnknownTransitionReaction;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

@Component
public class GetMcpReactionTypeQuery {

  /**
   * Declared final without a value and assigned at the end of the static block, once the map is
   * complete.
   */
  public static final String SERIALIZED_VALUES;

  /**
   * Keyed by exact class, so a subclass of a listed reaction type has no entry of its own.
   */
  public static final Map<Class<? extends Reaction>, String> REACTION_TYPE_MAPPING = new HashMap<>();

  static {

    // Each label must stay distinct for the reverse lookup to return a single class, since two
    // classes sharing a label would both be returned for it.
    REACTION_TYPE_MAPPING.put(CatalysisReaction.class, "catalysis");
    REACTION_TYPE_MAPPING.put(DissociationReaction.class, "dissociation");
    REACTION_TYPE_MAPPING.put(HeterodimerAssociationReaction.class, "heterodimer association");
    REACTION_TYPE_MAPPING.put(InhibitionReaction.class, "inhibition");
    REACTION_TYPE_MAPPING.put(KnownTransitionOmittedReaction.class, "known transition omitted");
    REACTION_TYPE_MAPPING.put(ModulationReaction.class, "modulation");
    REACTION_TYPE_MAPPING.put(NegativeInfluenceReaction.class, "negative influence");
    REACTION_TYPE_MAPPING.put(PhysicalStimulationReaction.class, "physical stimulation");
    REACTION_TYPE_MAPPING.put(PositiveInfluenceReaction.class, "positive influence");
    REACTION_TYPE_MAPPING.put(ReducedModulationReaction.class, "reduced modulation");
    // Labels do not always follow class names: this class maps to "reduced stimulation", and
    // TransportReaction maps to "transport reaction", so a reverse lookup must use these exact
    // strings.
    REACTION_TYPE_MAPPING.put(ReducedPhysicalStimulationReaction.class, "reduced stimulation");
    REACTION_TYPE_MAPPING.put(ReducedTriggerReaction.class, "reduced trigger");
    REACTION_TYPE_MAPPING.put(StateTransitionReaction.class, "state transition");
    REACTION_TYPE_MAPPING.put(TranscriptionReaction.class, "transcription");
    REACTION_TYPE_MAPPING.put(TranslationReaction.class, "translation");
    REACTION_TYPE_MAPPING.put(TransportReaction.class, "transport reaction");
    REACTION_TYPE_MAPPING.put(TriggerReaction.class, "trigger reaction");
    REACTION_TYPE_MAPPING.put(TruncationReaction.class, "truncation");
    REACTION_TYPE_MAPPING.put(UnknownCatalysisReaction.class, "unknown catalysis");
    REACTION_TYPE_MAPPING.put(UnknownInhibitionReaction.class, "unknown inhibition");
    REACTION_TYPE_MAPPING.put(UnknownNegativeInfluenceReaction.class, "unknown negative influence");
    REACTION_TYPE_MAPPING.put(UnknownPositiveInfluenceReaction.class, "unknown positive influence");
    REACTION_TYPE_MAPPING.put(UnknownReducedModulationReaction.class, "unknown reduced modulation");
    REACTION_TYPE_MAPPING.put(UnknownReducedPhysicalStimulationReaction.class, "unknown reduced stimulation");
    REACTION_TYPE_MAPPING.put(UnknownReducedTriggerReaction.class, "unknown reduced trigger");
    REACTION_TYPE_MAPPING.put(UnknownTransitionReaction.class, "unknown transition");

    // Must stay after every put, or the string would miss labels. The HashSet drops duplicate
    // labels and its iteration order is unspecified, so the list is neither alphabetical nor in
    // insertion order; a set {a, b} joins to "a, b" or "b, a".
    SERIALIZED_VALUES = StringUtils.join(new HashSet<>(REACTION_TYPE_MAPPING.values()), ", ");
  }

  public String execute(final Reaction reaction) {
    // Lookup uses getClass(), so a StateTransitionReaction yields "state transition", while an
    // unlisted subclass of it finds no entry.
    final String value = REACTION_TYPE_MAPPING.get(reaction.getClass());
    if (value == null) {
      // The message carries the unmapped class so the missing table entry can be identified.
      throw new NotImplementedException("No mapping for class: " + reaction.getClass());
    }
    return value;
  }
}
