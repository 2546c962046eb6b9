package com.talvania.common.event

/**
 * 切换到首页报价 tab
 */
class JumpOfferEvent
