/*
 * Serves the about_minerva MCP tool, which returns a markdown guide to the server: its tools,
 * pagination, data fields, filters and graph model. Each call first logs, then asks
 * McpSecurityHelper whether MCP is enabled; if it is not, the call returns a short notice.
 * Otherwise it gets the version from GetMcpVersionQuery and fills it into the text block, together
 * with the species, modification residue and reaction type lists. GeneralMcpResource also calls
 * help(), so both routes share this text and this check.
 */
package lcsb.mapviewer.web.api.mcp.general.tool;

import lcsb.mapviewer.web.api.mcp.config.McpSecurityHelper;
import lcsb.mapviewer.web.api.mcp.element.queries.GetMcpModificationResidueTypeQuery;
import lcsb.mapviewer.web.api.mcp.element.queries.GetMcpSpeciesTypeQuery;
import lcsb.mapviewer.web.api.mcp.general.queries.GetMcpVersionQuery;
import lcsb.mapviewer.web.api.mcp.reaction.queries.GetMcpReactionTypeQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springaicommunity.mcp.annotation.McpTool;
import org.springframework.stereotype.Component;

/**
 * A Spring component, injected by constructor into GeneralMcpResource, which serves help() as a
 * resource as well as through the tool annotation below.
 */
@Component
public class GeneralMcpTool {
  static final String ABOUT_MINERVA_TITLE = "About Minerva";
  /**
   * An instance field rather than a static one, so each bean instance gets its own logger for this
   * class name; help() writes one info line per call.
   */
  private final Logger logger = LoggerFactory.getLogger(GeneralMcpTool.class);

  /**
   * Returns the SVN and Git versions joined by a hyphen; for example, 123 and abc give 123-abc.
   * That string fills the Version line of the guide.
   */
  private final GetMcpVersionQuery getMcpVersionQuery;
  /**
   * Consulted on each help() call; its answer chooses between the guide and the one-line disabled
   * notice, for both the tool and the resource.
   */
  private final McpSecurityHelper mcpSecurityHelper;

  /**
   * Constructor injection: Spring supplies both collaborators, and the constructor only stores
   * them, so creating the bean does no lookups.
   */
  public GeneralMcpTool(
      GetMcpVersionQuery getMcpVersionQuery,
      McpSecurityHelper mcpSecurityHelper) {
    this.getMcpVersionQuery = getMcpVersionQuery;
    this.mcpSecurityHelper = mcpSecurityHelper;
  }

  /**
   * The tool name matches the resource name in GeneralMcpResource, and both carry the same
   * description, so clients see one document under two entries. readOnlyHint true and
   * destructiveHint false mark the tool as changing nothing, which holds here: the method only
   * reads the enabled flag, the version and static type lists.
   */
  @McpTool(name = "about_minerva", title = ABOUT_MINERVA_TITLE, description = "Comprehensive documentation about the Minerva MCP server using markdown format.", annotations = @McpTool.McpAnnotations(
      title = ABOUT_MINERVA_TITLE,
      readOnlyHint = true,
      destructiveHint = false))
  public String help() {
    // Logged at info level before the enabled check, so every call leaves one log line, including
    // calls answered with the disabled notice. The message carries no caller or argument details.
    logger.info("about_minerva called");
    // Checked first on every call, so a disabled server returns only the notice and never runs the
    // version query or the formatting below.
    if (!mcpSecurityHelper.isMcpEnabled()) {
      return "MCP server is currently disabled. Ask administrator for more information.";
    }
    // Fetched on every call that passes the check instead of being kept in a field, so each call
    // reads the configuration again through GetMcpVersionQuery.
    final String version = getMcpVersionQuery.execute();

    // The text block drops its common leading indentation, so headings start at the beginning of
    // the line, and the closing delimiter on its own line leaves a trailing newline. Each \s\ at a
    // line end is an escaped space followed by a line continuation, so the next line is appended
    // to that bullet. formatted() fills the four %s in order: the version, then the species,
    // modification residue and reaction types, the last three inside quotes. Adding or moving a
    // placeholder means changing the argument list to match, and a literal percent sign must be
    // written %% or it is read as a format specifier.
    return """
        # Minerva MCP Server

        Version: %s

        Biological pathway database. Database can contain multiple projects available as resources.
        Each project consists of multiple diagrams that are SBML compatible. Diagram contains of species, compartments, pathways and reactions.

        ## Available Tools
        - `about_minerva` - Comprehensive documentation about the Minerva MCP server (this document).
        - `server_status` - Minerva MCP server status (enabled/disabled) and version.
        - `projects_list` - List all projects
        - `diagrams_list` - List all diagrams in the project {projectId}.
        - `species_list` - List species in a project. Supports filtering and pagination.
        - `species_search` - Search species in a project by a text query (name, synonyms, symbol, full name). Supports filtering by diagram and pagination.
        - `compartment_list` - List compartments in a project. Supports filtering by diagram.
        - `pathway_list` - List pathways in a project. Supports filtering by diagram.
        - `reaction_list` - List reactions in a project. Supports filtering and pagination.
        - `graph_*` - Graph traversal tools (see Graph tools section below).

        ## Pagination

        All list tools that support pagination accept the following parameters:
        - page size (integer, optional) - number of elements per page (default: 50)
        - page number (integer, optional) - 0-indexed page number (default: 0)

        Paginated responses follow Spring Page format:
        - content - list of elements on current page
        - totalElements - total number of elements matching the query
        - totalPages - total number of pages
        - pageNumber - current page number (0-indexed)
        - pageSize - current page size
        - first - boolean, true if this is the first page
        - last - boolean, true if this is the last page
        - numberOfElements - number of elements on the current page

        ## Project data:
        - projectId - unique human readable project id (string).
        - name - name of the project - free text
        - version - version of the project - free text
        - diseaseId - disease associated with the project. Disease is identifiers.org compact identifier.
          Can be null. Most likely it refers to MeSH.
        - organismId - organism associated with the project. Organism is identifiers.org compact identifier.
          Can be null. Most likely it refers to Taxonomy database.
        - createdAt - when project was uploaded on the server.
        - topDiagramId - identifier (integer) of the top-level diagram that should be displayed by default.

        ## Diagram data:
        - id - unique diagram id (integer).
        - name - name of the diagram - free text
        - notes - description of the diagram - free text

        ## Species data:
        - id - unique species id (integer).
        - name - name of the species - free text (usually it refers to a symbol used to describe SBML species)
        - type - type of the species. Possible values are: "%s"
        - diagramId - identifier of the diagram where species is located
        - formerSymbols - list of former symbols (can be empty)
        - annotations - list of annotations in identifiers.org compact identifier format. Can be empty.
        - stateInfo - list of state modifiers for the species. State modifier is a structure described below.
        - synonyms - list of synonyms (can be empty)
        - subDiagramId - if species is pointing to another diagram then this property identifies such diagram
        - notes - description of the species (free text)
        - symbol - symbol (optional)
        - fullName - full name (optional)
        - hypothetical - is species marked as hypothetical (boolean)
        - complexId - if species is part of a complex this identifies the complex id (null for species not being a part of a complex)
        - complexAncestry - ordered list of complex ids from the immediate parent complex up to the outermost ancestor complex.\s\
          Empty for species that are not members of any complex. Use this to determine full nesting depth without additional queries.
        - compartmentId - identifier of a compartment where species is located (null if species is not inside any compartment)
        - pathwayId - identifier of a pathway where species is located (null if species is not inside any pathways)
        - multimerValue - if species is a multimer this defines how many times. If species is not a multimer then this value is 1

        ## Species filtering

        species_list supports the following optional filters:
        - diagram ids - filter species by diagram
        - type - filter by species type (see Species data for possible values)
        - name - exact name match
        - compartment id - filter by compartment
        - annotation - filter by identifiers.org compact identifier (e.g. 'uniprot:P37840');\s\
          a namespace-only prefix (e.g. 'uniprot:') matches all species with any identifier from that database
        - has annotations - boolean; true returns only species that have at least one annotation,\s\
          false returns only species with no annotations
        - species ids - return only species with matching ids
        - hypothetical - boolean; true returns only hypothetical species, false returns non-hypothetical and unset
        - complex id - filter by complex (direct membership only)
        - pathway id - filter by pathway (direct membership only)

        ## State modifier data:
        - id - unique id (integer).
        - type - type of the modifier. Possible values: "%s"
        - value - value

        ## Compartment data:
        - id - unique compartment id (integer).
        - name - name of the compartment - free text
        - diagramId - identifier of the diagram where compartment is located
        - formerSymbols - list of former symbols (can be empty)
        - annotations - list of annotations in identifiers.org compact identifier format. Can be empty.
        - synonyms - list of synonyms (can be empty)
        - subDiagramId - if compartment is pointing to another diagram then this property identifies such diagram
        - notes - description of the compartment (free text)
        - symbol - symbol (optional)
        - fullName - full name (optional)
        - compartmentId - identifier a parent compartment where this compartment is located (nullable)
        - pathwayId - identifier of a pathway where this compartment is located (nullable)

        ## Pathway data:
        - id - unique pathway id (integer).
        - name - name of the pathway - free text
        - diagramId - identifier of the diagram where pathway is located
        - formerSymbols - list of former symbols (can be empty)
        - annotations - list of annotations in identifiers.org compact identifier format. Can be empty.
        - synonyms - list of synonyms (can be empty)
        - subDiagramId - if pathway is pointing to another diagram then this property identifies such diagram
        - notes - description of the pathway (free text)
        - symbol - symbol (optional)
        - fullName - full name (optional)
        - pathwayId - identifier a parent pathway where this pathway is located (nullable)

        ## Reaction data:
        - id - unique reaction id (integer).
        - type - type of the reaction. Possible values are: "%s"
        - name - name of the reaction - free text (optional)
        - diagramId - identifier of the diagram where reaction is located
        - annotations - list of annotations in identifiers.org compact identifier format. Can be empty.
        - notes - description of the reaction (free text)
        - reactants - list of reactant species ids
        - products - list of product species ids
        - modifiers - list of modifier species ids

        ## Species search filtering

        species_search supports the following optional filters:
        - diagram ids - restrict the search to specific diagrams

        ## Compartment filtering

        compartment_list supports the following optional filter:
        - diagram ids - filter compartments by diagram

        ## Pathway filtering

        pathway_list supports the following optional filter:
        - diagram ids - filter pathways by diagram

        ## Reaction filtering

        reaction_list supports the following optional filters:
        - diagram ids - filter reactions by diagram
        - type - filter by reaction type (see Reaction data for possible values)
        - species ids - filter reactions that involve at least one of the given species (as reactant, product, or modifier)
        - reaction ids - return only reactions with matching ids

        ## Graph model

        The graph is bipartite: it has two types of nodes — **element nodes** (species, compartments, pathways) and **reaction nodes** — connected by edges whenever an element participates in a reaction.

        An edge carries a **role** that describes how the element relates to the reaction:
        - `REACTANT_NODE` - element is consumed by the reaction
        - `PRODUCT_NODE` - element is produced by the reaction
        - `MODIFIER_NODE` - element modifies the reaction (generic)
        - `CATALYSIS_MODIFIER` - element catalyses the reaction
        - `INHIBITION_MODIFIER` - element inhibits the reaction
        - `TRIGGER_MODIFIER` - element triggers the reaction
        - `UNKNOWN_MODIFIER` - modifier role is not specified

        Element ids and reaction ids are the same integers used by `species_list` and `reaction_list`.
        A path returned by `graph_paths` alternates: element → reaction → element → reaction → … → element.
        The `elementPath` list has length N+1 and the `reactionPath` list has length N for a path of N reactions.
        `graph_paths` accepts lists of source and target ids; it finds all simple paths from any source to any target in one call, which is efficient when dealing with multi-instance proteins.

        ## Graph tools

        - `graph_stats` - aggregate counts (species, compartments, reactions, diagrams), per-diagram breakdown (diagramId, name, speciesCount, reactionCount), and reactionTypeCounts map (human-readable reaction type name → count)
        - `graph_boundary` - sourceElementIds (appear as reactant or modifier in at least one reaction but never as a product — true upstream sources), phenotypeElementIds (elements of type PHENOTYPE), disconnectedElementIds (not connected to any reaction)
        - `graph_degrees` - top N elements by reaction count (hub/degree centrality)
        - `graph_neighbors` - reactions and co-participants of a single element
        - `graph_reactions` - all reactions involving at least one element from a given id list
        - `graph_paths` - simple paths between two element sets (PostgreSQL only, depth capped at 6)
        - `graph_paths_by_name` - same as graph_paths but source and target are identified by exact element name
        - `graph_paths_by_annotation` - same as graph_paths but source and target are identified by annotation in identifiers.org compact identifier format (e.g. 'uniprot:P37840')
        """
        .formatted(version,
            GetMcpSpeciesTypeQuery.SERIALIZED_VALUES,
            GetMcpModificationResidueTypeQuery.SERIALIZED_VALUES,
            GetMcpReactionTypeQuery.SERIALIZED_VALUES);
  }
}
