package com.ralrotro.education.entity

/**
 * imageList and photo are declared in the body, so equals, hashCode, copy and toString ignore
 * them. An empty images value still splits into [""], so photo checks for blank images first and
 * uses videoImages. Example: "a.jpg,b.jpg" gives photo "a.jpg".
 */
data class NewsInfo(
    // 索引
    val id: String,
    val userId: String,
    val title: String,
    val content: String,
    val commentCount: Int,
    val likeCount: Int,
    val tagId: String,
    val isHot: Int,
    // 图片
    val images: String,
    val newsStatus: String,
    val blogType: String,
    // 标签ids
    val labelIds: String,
    val status: String,
    val authorId: String,
    val showFlag: Boolean,
    val sort: Int,
    val collectionNum: Int,
    // 评论数量
    val commentNum: Int,
    val pushDate: String,
    val relevanceSourceId: String,
    val videoUrl: String,
    val authorOrg: String,
    val readNum: Int,
    val shareNum: Int,
    val shareTitle: String,
    val shareDes: String,
    val shareImage: String,
    val authorName: String,
    val videoImages: String,
    val labelName: String,
    val videoTitle: String,
    val collectionType: String,
    val timeSecond: Long,
    val blogIds: String,
    val newsTypeId: String,
    val newsTypeName: String,
    val labelNames: String,
    val readRandomNum: Int,
    val creditShowFlag: Boolean,
    val platform: String,
    val caseLabelName: String,
) {

    // Always derived from the comma-separated images; a stored value is not read back
    var imageList: List<String>? = null
        get() = images.split(",")

    // First image, or the video cover when there are no images
    var photo: String? = null
        get() = if (images.isNullOrBlank()) videoImages else imageList!![0]
}
