/*
 * Persistent project record that groups diagrams: each ModelData points back to its project, and
 * this entity lists them in id order, with a separate reference to the top diagram. Disease and
 * organism are references to annotation rows that other records can share.
 */
package lcsb.mapviewer.model;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderBy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lcsb.mapviewer.model.map.MiriamData;
import lcsb.mapviewer.model.map.model.ModelData;

/**
 * A project: a set of diagrams uploaded together, identified by a human readable project id.
 */
@Entity
public class Project {

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private int id;

  /**
   * Required and unique across projects; GraphDao selects a project's diagrams by this value.
   */
  @Column(unique = true, nullable = false)
  private String projectId;

  private String name;

  private String version;

  @ManyToOne
  private MiriamData disease;

  @ManyToOne
  private MiriamData organism;

  private Calendar creationDate;

  @ManyToOne
  private ModelData topModelData;

  /**
   * Inverse side, because ModelData.project owns the link, so adding to this list alone stores
   * nothing; loaded in id order.
   */
  @OneToMany(mappedBy = "project")
  @OrderBy("id")
  private List<ModelData> models = new ArrayList<>();

  public String getProjectId() {
    return projectId;
  }

  public String getName() {
    return name;
  }

  public String getVersion() {
    return version;
  }

  public MiriamData getDisease() {
    return disease;
  }

  public MiriamData getOrganism() {
    return organism;
  }

  public Calendar getCreationDate() {
    return creationDate;
  }

  public ModelData getTopModelData() {
    return topModelData;
  }

  public List<ModelData> getModels() {
    return models;
  }
}
