/*
 * Defines one string constant per page source, grouped under short headings by app area, and holds
 * no state or logic. The Chinese text itself is the value, so callers compare or pass these
 * strings rather than numeric codes. Because each member is a const val, its text is inlined at
 * every compiled use site, so edits only reach callers after they are rebuilt.
 */
package com.talvania.commonui.type

/**
 * 页面来源名称
 */
object PageSourceType {

    // 首页
    const val TYPE_INDEX_HOME = "首页"
    const val TYPE_STRATEGY_INDEX = "攻略首页"
    /**
     * Also the start of "美搜详情" and "美搜攻略列表页", so a prefix check on "美搜" matches all three.
     */
    const val TYPE_INDEX_MEISHOU = "美搜"
    const val TYPE_SPECIAL_TOPIC_AGGREGATION = "专题聚合"
    const val TYPE_HOME_RECOMMEND = "首页推荐"
    const val TYPE_HOME_DIARY = "首页日记"
    const val TYPE_HOME_TOPIC = "首页话题"
    /**
     * Same text as TYPE_QA_HOME, so a receiver comparing values cannot tell these two sources
     * apart.
     */
    const val TYPE_HOME_QA = "首页问答"
    const val TYPE_HOME_FOLLOW = "首页关注"
    const val TYPE_HOME_PROJECT_CLASSIFY = "项目分类"

    const val TYPE_PLAN_OVERVIEW = "计划概览"

    // 百科
    const val TYPE_BAIKE_DETAILS = "百科详情"
    const val TYPE_PROJECT_BAIKE_CLASSIFY_YAOPIN = "百科分类-药品"
    const val TYPE_PROJECT_BAIKE_CLASSIFY_CAILIAO = "百科分类-材料"
    const val TYPE_PROJECT_BAIKE_CLASSIFY_YIQI = "百科分类-仪器"

    const val TYPE_PROJECT_DETAILS = "项目详情"

    const val TYPE_APPOINTMENT_DETAILS = "预约详情"
    const val TYPE_APPOINTMENT_SUCCESS = "预约成功"

    const val TYPE_DIARY_BOOK_LIST = "日记本列表"
    const val TYPE_DIARY_BOOK_DETAILS = "日记本详情"
    const val TYPE_DIARY_DETAILS = "日记详情"

    const val TYPE_PROJECT_CLASSIFY_LIST = "项目分类列表"
    /**
     * Bare keyword; the instrument and drug variants below add a "-" suffix to the same word.
     */
    const val TYPE_PROJECT_KEYWORD_LIST = "关键字"
    const val TYPE_MEISOU_DETAILS = "美搜详情"

    const val TYPE_POST_DETAILS = "帖子详情"
    /**
     * Variants take the base name plus "-" and a qualifier, so "帖子详情-视频" still starts with "帖子详情".
     */
    const val TYPE_POST_DETAILS_HUNPAI = "帖子详情-图文混排"
    const val TYPE_POST_DETAILS_VIDEO = "帖子详情-视频"

    const val TYPE_POST_DETAILS_STRATEGY = "攻略详情页"
    const val TYPE_POST_DETAILS_STRATEGY_VIDEO = "攻略详情页-视频"
    const val TYPE_POST_DETAILS_STRATEGY_HUNPAI = "攻略详情页-图文混排"
    const val TYPE_PROJECT_RELATED_POSTS = "相关文章"

    // 严选
    const val TYPE_SELECTIVE_LIST = "严选首页"
    const val TYPE_SELECTIVE_QUICK = "快捷项目"
    const val TYPE_SELECTIVE_SECKILL_LIST = "秒杀活动页"
    const val TYPE_SELECTIVE_SECKILL_TOMORROW = "明日预告"
    const val TYPE_SELECTIVE_SECKILL_SPECIAL = "专题秒杀"
    const val TYPE_SELECTIVE_SECKILL_TODAY = "今日快抢"
    const val TYPE_SELECTIVE_SECKILL_AD = "秒杀广告"
    const val TYPE_SELECTIVE_HOME_RECOMMEND = "热销推荐"
    const val TYPE_SELECTIVE_NEAR_HOSPITAL = "附近机构"
    const val TYPE_SELECTIVE_NEAR_HOSPITAL_DETAILS = "附近机构详情"
    const val TYPE_SELECTIVE_PLASTIC = "微整形"
    const val TYPE_SELECTIVE_FIND_A_DOCTOR = "找医生"
    const val TYPE_SELECTIVE_HOSPITAL = "选机构"
    const val TYPE_SELECTIVE_NICE_GOODS = "买好物"

    const val TYPE_SEARCH_RESULT = "搜索结果"

    // 用户
    const val TYPE_USER_PAGE = "用户个人主页"
    const val TYPE_FOLLOW_LIST = "关注列表"
    const val TYPE_FANS_LIST = "粉丝列表"

    // 美搜
    const val TYPE_PROJECT_MORE_PRODUCT = "更多产品"
    const val TYPE_PROJECT_MORE_PINPAI = "更多品牌"
    const val TYPE_PROJECT_MORE_CAILIAO = "更多材料"
    const val TYPE_PROJECT_MORE_YIQI = "更多仪器"
    const val TYPE_PROJECT_MORE_YAOPIN = "更多药品"
    const val TYPE_PROJECT_EFFECT_LIST = "适应症"
    const val TYPE_PROJECT_FEATURES_YIQI = "关键字-仪器"
    const val TYPE_PROJECT_EFFECT_YIQI = "特效-仪器"
    const val TYPE_PROJECT_FEATURES_YAOPIN = "关键字-药品"
    const val TYPE_PROJECT_EFFECT_YAOPIN = "特效-药品"

    // 问答
    const val TYPE_QA_HOME = "首页问答"
    const val TYPE_QA_ALL_LIST = "问答列表"
    const val TYPE_QA_DETAILS = "问答详情"

    // 话题
    const val TYPE_TOPIC_ALL = "全部话题"
    const val TYPE_TOPIC_DETAILS = "话题详情"

    // 消息
    const val TYPE_MESSAGE_LIKE = "消息点赞"
    const val TYPE_MESSAGE_COMMENT = "消息评论"

    // 攻略
    const val TYPE_STRATEGY_LIST = "攻略列表页"
    const val TYPE_STRATEGY_LIST_MEISOU = "美搜攻略列表页"

    // 通用
    const val TYPE_COMMENT_ALL = "全部评论"
    const val TYPE_COMMENT_REPLY = "全部回复"

    /**
     * Sits after the 通用 group and shares no text with any other constant.
     */
    const val TYPE_PROTOCOL_PARSE = "协议解析"
}
