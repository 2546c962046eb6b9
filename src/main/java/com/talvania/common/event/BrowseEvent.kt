package com.talvania.common.event

/**
 * 刷新当前 H5 页面
 */
class BrowseEvent
