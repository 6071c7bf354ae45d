/*
 * One persisted diagram; elements and reactions reference it, and GraphDao scopes its queries by
 * this table's id and project link.
 */
package lcsb.mapviewer.model.map.model;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

import lcsb.mapviewer.model.Project;

/**
 * One diagram of a project.
 */
@Entity
public class ModelData {

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private int id;

  private String name;

  @Column(columnDefinition = "TEXT")
  private String notes;

  /**
   * Owning side of Project.models and loaded lazily, so reading it after the persistence context
   * is closed can fail.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  private Project project;

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getNotes() {
    return notes;
  }
}
