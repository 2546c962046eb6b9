/*
 * An empty view model that adds nothing beyond BaseViewModel2.
 */
package com.dorvoza.browsesdk.activity.viewmodel

import com.talvania.basic.flow.BaseViewModel2

class BrowseViewModel : BaseViewModel2()
