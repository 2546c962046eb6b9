/*
 * Carries a region response: the full region tree and a separate hot-city list.
 */
package com.talvania.common.bean.area;

import java.io.Serializable;
import java.util.List;

/**
 * des:V7区域实体
 */
public class AreaV7Entity implements Serializable {
    public List<AreaEntity> data;
    public List<AreaEntity> hotCity;
}
