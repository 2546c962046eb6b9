package com.talvania.common.event;

//新消息通知：APP刷新未读
public class NewMessageEvent {
}
