/*
 * Holds one region node with its child regions, plus selection, visibility and font settings for
 * showing a region list. Equality and hashing both depend on id and name together, so two
 * instances with the same id but different names are distinct in sets and maps.
 */
package com.talvania.common.bean.area;

import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 功能：区域
 */
public class AreaEntity implements Serializable {
    public String id;
    public String name;
    public String sortLetters;
    public List<AreaEntity> childs = new ArrayList<>();
    public boolean isSelected = false;
    public int visibility = View.GONE;

    //设置字体样式
    public String typeface = "normal";

    //设置字体大小
    public int textSize = SizeUtils.px2sp(15);

    public String provincialName = "全国";
    public String provincialId = "";

    public AreaEntity() {

    }

    public AreaEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Two regions match only when both ids and both names are non-null and equal; a null id or
     * name on either side makes them unequal.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj instanceof AreaEntity) {

            if (((AreaEntity) obj).id != null && id != null && id.equals(((AreaEntity) obj).id)) {

                if (((AreaEntity) obj).name != null && name != null && name.equals(((AreaEntity) obj).name)) {

                    return true;
                }

                return false;
            }

            return false;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }

}
