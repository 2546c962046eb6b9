/*
 * Maps the app module's two layouts to their binding classes. getDataBinder looks the layout id up
 * in a sparse table. A layout this module doesn't know gives 0 and so null, and the dependency
 * mappers from collectDependencies remain to answer it. For a known layout, the root view's tag
 * must equal that layout's one expected string, or the call throws. getLayoutId goes the other
 * way, from tag to layout id, and convertBrIdToString turns a variable id into its name.
 */
package com.talvania.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvania.app.databinding.MainDialogAgreementBindingImpl;
import com.talvania.app.databinding.MainLoginActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is read
   * as "not this module's layout".
   */
  private static final int LAYOUT_MAINDIALOGAGREEMENT = 1;

  private static final int LAYOUT_MAINLOGINACTIVITY = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvania.app.R.layout.main_dialog_agreement, LAYOUT_MAINDIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talvania.app.R.layout.main_login_activity, LAYOUT_MAINLOGINACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout skips the tag checks and falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINDIALOGAGREEMENT: {
          // Only the exact "_0" tag is accepted, so a view inflated from a different layout with
          // the same id fails loudly here.
          if ("layout/main_dialog_agreement_0".equals(tag)) {
            return new MainDialogAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINLOGINACTIVITY: {
          if ("layout/main_login_activity_0".equals(tag)) {
            return new MainLoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_login_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With several root views, only the first one's tag is required. No binding is built from an
    // array, so every path returns null.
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
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talvania.commonui.DataBinderMapperImpl());
    result.add(new com.talvania.main.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Variable id 0 is named "_all".
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/main_dialog_agreement_0", com.talvania.app.R.layout.main_dialog_agreement);
      sKeys.put("layout/main_login_activity_0", com.talvania.app.R.layout.main_login_activity);
    }
  }
}
