/*
 * Holds one reply to a microblog post: its id, text, creation time, author patient id, a flag and
 * the id of the post replied to, all as strings with plain accessors.
 */
package com.dratemex.newdoctor.model;

/**
 * 微博评论model
 */
public class MicroBlogReply {
	private String blogReplyId;// 回复ID
	private String blogReplyContent;// 回复内容
	/**
	 * Kept as a string, so ordering replies by time depends on the text format that callers
	 * supply.
	 */
	private String createTime;// 回复时间
	private String patientId;// 创建者ID(患者ID)
	private String blogFlag;// 标识
	private String blogId;// 被评论的微博ID

	public String getBlogReplyId() {
		return blogReplyId;
	}

	public void setBlogReplyId(String blogReplyId) {
		this.blogReplyId = blogReplyId;
	}

	public String getBlogReplyContent() {
		return blogReplyContent;
	}

	public void setBlogReplyContent(String blogReplyContent) {
		this.blogReplyContent = blogReplyContent;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getPatientId() {
		return patientId;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public String getBlogFlag() {
		return blogFlag;
	}

	public void setBlogFlag(String blogFlag) {
		this.blogFlag = blogFlag;
	}

	public String getBlogId() {
		return blogId;
	}

	public void setBlogId(String blogId) {
		this.blogId = blogId;
	}

}
