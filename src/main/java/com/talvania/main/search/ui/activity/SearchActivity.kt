/*
 * Runs a two-page search screen that swaps a home fragment and a result fragment in one container.
 * mCurrPage records which page is showing, and the back button and the page-switch methods both
 * read it. Typed queries, the keyboard search action, the search button and keys emitted by the
 * history view model all go through onSearch. onSearch records the key and then opens the result
 * page.
 */
package com.talvania.main.search.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.talvania.basic.base.BaseActivity
import com.talvania.basic.utils.hideSoft
import com.talvania.basic.utils.showSoft
import com.talvania.basic.utils.throttleClicks
import com.talvania.basic.utils.toText
import com.talvania.basic.utils.visible
import com.talvania.main.R
import com.talvania.main.databinding.MainActivitySearchBinding
import com.talvania.main.search.ui.fragment.SearchHomeFragment
import com.talvania.main.search.ui.fragment.SearchResultFragment
import com.talvania.main.search.vm.SearchHistoryKeyViewModel

class SearchActivity : BaseActivity() {

    /**
     * Page ids stored in mCurrPage. PAGE_UNKNOWN is only the value before the first page switch.
     */
    companion object {
        const val PAGE_UNKNOWN = 0
        const val PAGE_HOME = 1
        const val PAGE_RESULT = 2
    }

    lateinit var mDataBinding: MainActivitySearchBinding

    private val mHistoryVm: SearchHistoryKeyViewModel by viewModels()

    private var mPageSource: String = ""

    internal var mCurrPage = PAGE_UNKNOWN //当前在页面 1 => home  2 => result
    /**
     * Assigns the lateinit binding that every other method here reads.
     */
    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = MainActivitySearchBinding.inflate(inflater, container, false)
        return mDataBinding.root
    }

    override fun init(savedInstanceState: Bundle?) {
        mDataBinding.lifecycleOwner = this

        // mCurrPage is still PAGE_UNKNOWN here, so the guard in jumpHomePage does not skip this
        // first call.
        jumpHomePage()

        with(mDataBinding) {
            navBack.setOnClickListener {
                // Back from the result page returns to the home page. From any other page it hides
                // the keyboard and closes the activity.
                if (mCurrPage != PAGE_RESULT) {
                    etSearch.hideSoft()
                    viFocusable.requestFocus()
                    finish()
                } else {
                    jumpHomePage()
                }
            }

            // Returning true consumes the IME search action. Other editor actions return false so
            // default handling still applies.
            etSearch.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        onSearchClicked()
                        true
                    }
                    else -> false
                }
            }
            navSearch.throttleClicks {
                onSearchClicked()
            }
        }


        with(mHistoryVm) {
            // A key chosen through the view model runs the same path as a typed search.
            selLiveData.observe(this@SearchActivity) {
                onSearch(it)
            }
            hideSoftLiveData.observe(this@SearchActivity) {
                mDataBinding.etSearch.hideSoft()
            }
        }


    }

    override fun loadData() {

    }

    internal fun jumpHomePage() {
        // Returning early avoids rebuilding the home fragment and reshowing the keyboard when home
        // is already shown.
        if (mCurrPage == PAGE_HOME) return
        mCurrPage = PAGE_HOME
        with(mDataBinding) {
            etSearch.requestFocus()
            etSearch.showSoft(200)
            navSearch.visible()
        }

        // commitNow applies the replacement synchronously before this method returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, SearchHomeFragment())
            .commitNow()

    }

    private fun jumpResultPage(key: String) {

        // There is no guard, so each search builds a fresh result fragment, even when the result
        // page is already showing.
        mCurrPage = PAGE_RESULT
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, SearchResultFragment().apply {
                arguments = Bundle().also {
                    it.putString("EXTRA_SEARCH_KEY", key)
                }
            })
            .commitNow()

    }

    private fun onSearchClicked() {
        onSearch(mDataBinding.etSearch.toText())
    }

    /**
     * The key is written back to the field with the cursor at its end. For example, choosing "abc"
     * sets the text to "abc" and the selection to 3.
     */
    private fun onSearch(key: String) {

        with(mDataBinding) {
            etSearch.hideSoft()
            viFocusable.requestFocus()
        }
        with(mHistoryVm) {
            addKey(key)
        }
        with(mDataBinding) {
            etSearch.setText(key)
            etSearch.setSelection(key.length)
        }

        jumpResultPage(key)

    }
}
