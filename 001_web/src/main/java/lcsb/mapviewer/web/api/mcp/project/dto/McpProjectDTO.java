/*
 * Project summary for MCP clients, filled in only through the nested Builder because the
 * constructor is private and there are no setters. The Builder holds a single instance, and each
 * chained call writes one field into it and returns the builder. build() hands back that same
 * instance, so any builder call made after build() also changes the object already returned.
 */
package lcsb.mapviewer.web.api.mcp.project.dto;

public class McpProjectDTO {

  private String projectId;

  private String name;

  private String diseaseId;

  private String organismId;

  private String version;

  /**
   * Holds a date that the caller has already formatted as text, not a date object.
   */
  private String createdAt;

  /**
   * Integer rather than int so that null can stand for a project without a top diagram.
   */
  private Integer topDiagramId;

  private McpProjectDTO() {
  }

  public String getProjectId() {
    return projectId;
  }

  public String getName() {
    return name;
  }

  public String getDiseaseId() {
    return diseaseId;
  }

  public String getOrganismId() {
    return organismId;
  }

  public String getVersion() {
    return version;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public Integer getTopDiagramId() {
    return topDiagramId;
  }

  public static class Builder {
    private final McpProjectDTO project = new McpProjectDTO();

    public Builder() {
    }

    public Builder projectId(String projectId) {
      project.projectId = projectId;
      return this;
    }

    public Builder name(String name) {
      project.name = name;
      return this;
    }

    public Builder diseaseId(String diseaseId) {
      project.diseaseId = diseaseId;
      return this;
    }

    public Builder organismId(String organismId) {
      project.organismId = organismId;
      return this;
    }

    public Builder version(String version) {
      project.version = version;
      return this;
    }

    public Builder createdAt(String createdAt) {
      project.createdAt = createdAt;
      return this;
    }

    public Builder topDiagramId(Integer topDiagramId) {
      project.topDiagramId = topDiagramId;
      return this;
    }

    /**
     * Returns the shared instance itself, not a copy, so each Builder should produce one DTO.
     */
    public McpProjectDTO build() {
      return project;
    }
  }
}
