// Stand-in for RongCloud IM's io.rong.imkit.emoticon.IEmoticonTab: an emoticon page of the input bar (the stand-in shows none).
package io.rong.imkit.emoticon;

public interface IEmoticonTab {
}
