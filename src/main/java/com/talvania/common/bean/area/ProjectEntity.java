/*
 * Describes a project that can hold child projects, a reference to another project in preProject,
 * and a selection flag; id starts empty rather than null.
 */
package com.talvania.common.bean.area;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：项目
 */
public class ProjectEntity implements Serializable {
    public ProjectEntity() {
    }

    public ProjectEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String id = "";
    public String name;
    public int experienceNumber;
    public List<ProjectEntity> childs;
    public ProjectEntity preProject;
    public String image;
    public String operationStandard;
    public boolean isSelected;
}
