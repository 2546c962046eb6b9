/*
 * Builds a bottom dialog where the user picks a top-level project on the left and then one of its
 * children in a two-column grid. Picking a parent updates the shared isSelected flags, redraws the
 * parent list and swaps the child list's data. Picking a child logs it, passes it to the
 * registered listener and closes the dialog. init assumes projectList has at least one item.
 */
package com.talvania.main.offer.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvania.basic.utils.L
import com.talvania.basic.utils.px
import com.talvania.basic.utils.throttleClicks
import com.talvania.basic.utils.toJson
import com.talvania.common.bean.ProjectBean
import com.talvania.commonui.weiget.decoration.GridSpaceItemDecoration
import com.talvania.commonui.weiget.dialog.MebBaseBottomDialog
import com.talvania.main.R
import com.talvania.main.offer.adapter.LevelFirstAdapter
import com.talvania.main.offer.adapter.LevelSecondAdapter

class ProjectSelectDialog(context: Context, val projectList: List<ProjectBean>) : MebBaseBottomDialog(context) {

    private var onProjectSelectedListener: OnProjectSelectedListener? = null

    private val parentAdapter: LevelFirstAdapter = LevelFirstAdapter()
    private val childAdapter: LevelSecondAdapter = LevelSecondAdapter()

    override fun getLayoutView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.dialog_project_select_layout, null, false)
    }

    override fun init() {

        root.throttleClicks {
            cancel()
        }

        findViewById<ImageView>(R.id.dialogIvClose).throttleClicks {
            cancel()
        }

        // Selects the first parent by default by setting its bean flag directly, which means the
        // caller's own objects are changed. An empty list throws here.
        projectList[0].isSelected = true
        parentAdapter.lastSelectedIndex = 0
        findViewById<RecyclerView>(R.id.dialogRvParentProject).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = parentAdapter
        }

        findViewById<RecyclerView>(R.id.dialogRvChildProject).apply {
            layoutManager = GridLayoutManager(mContext, 2)
            adapter = childAdapter
            addItemDecoration(GridSpaceItemDecoration(22.px, 22.px, 11.px, 32.px))
        }
        // The child adapter's data is always the childProject list of the chosen parent, so the
        // cast gets a ProjectBean.
        childAdapter.setOnItemClickListener { adapter, view, position ->
            onSelectedProject(adapter.data[position] as ProjectBean)
        }

        // All flags are cleared and then only the tapped one is set, which leaves exactly one
        // parent selected. For example, tapping row 2 of 4 gives flags false, false, true, false.
        // The full refresh is needed because both the old row and the new row change style.
        parentAdapter.setOnItemClickListener { adapter, view, position ->
            @Suppress("UNCHECKED_CAST")
            val dataList = adapter.data as List<ProjectBean>
            for (i in dataList.indices) {
                dataList[i].isSelected = false
            }
            dataList[position].isSelected = true
            parentAdapter.notifyDataSetChanged()
            parentAdapter.lastSelectedIndex = position
            childAdapter.setNewData(dataList[position].childProject)
        }

        parentAdapter.setNewData(projectList)

        // The grid starts with the children of the first parent, because lastSelectedIndex was set
        // to 0 above.
        childAdapter.setNewData(projectList[parentAdapter.lastSelectedIndex].childProject)
    }

    private fun onSelectedProject(project: ProjectBean) {
        L.logd("onSelectedProject: project = ${project.toJson()}")
        // An exception thrown by the listener is swallowed, so the dialog still closes after a
        // child is picked.
        try {
            onProjectSelectedListener?.onSelected(project)
        } catch (ign: Exception) {
        }
        cancel()
    }

    /**
     * Returns this so the call can be chained after the constructor. Passing null removes the
     * listener.
     */
    fun setOnProjectSelectedListener(onProjectSelectedListener: OnProjectSelectedListener?): ProjectSelectDialog {
        this.onProjectSelectedListener = onProjectSelectedListener
        return this
    }

    interface OnProjectSelectedListener {
        fun onSelected(project: ProjectBean)
    }
}
