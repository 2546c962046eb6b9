/*
 * Maps this module's layout resources to their binding classes for the data binding runtime.
 * getDataBinder turns a layout resource id into a small local number, checks the root view's tag
 * against the text expected for that layout and builds the matching binding. getLayoutId maps a
 * tag back to a resource id, and convertBrIdToString maps a property id to its name. The lookup
 * tables are filled once in static initializers and only read afterwards.
 */
package com.talvania.commonui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvania.commonui.databinding.DialogItemCityViewBindingImpl;
import com.talvania.commonui.databinding.DialogItemHotCityViewBindingImpl;
import com.talvania.commonui.databinding.DialogItemProvinceViewBindingImpl;
import com.talvania.commonui.databinding.DialogSexSelectViewBindingImpl;
import com.talvania.commonui.databinding.ViewItemTabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_DIALOGITEMCITYVIEW = 1;

  private static final int LAYOUT_DIALOGITEMHOTCITYVIEW = 2;

  private static final int LAYOUT_DIALOGITEMPROVINCEVIEW = 3;

  private static final int LAYOUT_DIALOGSEXSELECTVIEW = 4;

  private static final int LAYOUT_VIEWITEMTAB = 5;

  /**
   * Keyed by R.layout resource id. Values start at 1, so the 0 returned for an unknown id means
   * the layout does not come from this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvania.commonui.R.layout.dialog_item_city_view, LAYOUT_DIALOGITEMCITYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvania.commonui.R.layout.dialog_item_hot_city_view, LAYOUT_DIALOGITEMHOTCITYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvania.commonui.R.layout.dialog_item_province_view, LAYOUT_DIALOGITEMPROVINCEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvania.commonui.R.layout.dialog_sex_select_view, LAYOUT_DIALOGSEXSELECTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvania.commonui.R.layout.view_item_tab, LAYOUT_VIEWITEMTAB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.view_item_tab gives 5, while a layout from another module gives 0 and
    // the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so this is an error rather than a
      // null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag must match exactly; a known layout with any other tag throws
      // IllegalArgumentException naming the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGITEMCITYVIEW: {
          if ("layout/dialog_item_city_view_0".equals(tag)) {
            return new DialogItemCityViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_item_city_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGITEMHOTCITYVIEW: {
          if ("layout/dialog_item_hot_city_view_0".equals(tag)) {
            return new DialogItemHotCityViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_item_hot_city_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGITEMPROVINCEVIEW: {
          if ("layout/dialog_item_province_view_0".equals(tag)) {
            return new DialogItemProvinceViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_item_province_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEXSELECTVIEW: {
          if ("layout/dialog_sex_select_view_0".equals(tag)) {
            return new DialogSexSelectViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sex_select_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMTAB: {
          if ("layout/view_item_tab_0".equals(tag)) {
            return new ViewItemTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_tab is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array form needs at least one view, and only the first view's tag is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here has a multi-view binding, so even a recognized layout returns null once its
    // tag has passed.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same no-layout value used by the lookup above.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/dialog_sex_select_view_0" gives R.layout.dialog_sex_select_view.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id outside 0 to 2 gives null; 1 gives "areaEntry".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lists the data binding library's base adapters mapper alongside this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds the same ids and names as the BR class, so the two must change together when a
     * bindable property is added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "areaEntry");
      sKeys.put(2, "name");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag. Each key is the text getDataBinder
     * expects on that layout's root.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/dialog_item_city_view_0", com.talvania.commonui.R.layout.dialog_item_city_view);
      sKeys.put("layout/dialog_item_hot_city_view_0", com.talvania.commonui.R.layout.dialog_item_hot_city_view);
      sKeys.put("layout/dialog_item_province_view_0", com.talvania.commonui.R.layout.dialog_item_province_view);
      sKeys.put("layout/dialog_sex_select_view_0", com.talvania.commonui.R.layout.dialog_sex_select_view);
      sKeys.put("layout/view_item_tab_0", com.talvania.commonui.R.layout.view_item_tab);
    }
  }
}
