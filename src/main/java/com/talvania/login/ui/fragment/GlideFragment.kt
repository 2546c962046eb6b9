/*
 * Shows a scrolling page of network images, each sent through a different image helper from the
 * basic utils. The fragment builds its view from a GlideUI in getLayoutView, and loadData then
 * reads that UI's ImageView fields and starts one load per view. Those fields are lateinit and are
 * set only inside GlideUI.createView. So loadData must run after getLayoutView has built the
 * layout, or the first field access throws.
 */
package com.talvania.login.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talvania.basic.base.BaseFragment
import com.talvania.basic.utils.createView
import com.talvania.basic.utils.px
import com.talvania.basic.utils.loadImage
import com.talvania.basic.utils.loadImageByBlur
import com.talvania.basic.utils.loadImageByCircle
import com.talvania.basic.utils.loadImageByGif
import com.talvania.basic.utils.loadImageByRound
import com.talvania.basic.utils.loadImageWrapHeightWx
import com.talvania.login.ui.layout.GlideUI

class GlideFragment : BaseFragment() {

    /**
     * One GlideUI per fragment keeps the views between building and loading.
     */
    private val ui = GlideUI()

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ui.createView(this)

    /**
     * No setup is needed here; all work happens in loadData.
     */
    override fun init(savedInstanceState: Bundle?) {}

    override fun loadData() {
        ui.apply {

            // 加载gif图
            gif.loadImageByGif("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1571292669248&di=bd2b1a903d50a161bb38d6b35bb9e004&imgtype=0&src=http%3A%2F%2Fimg.mp.itc.cn%2Fupload%2F20160331%2Fff96aa24b31d481ab251dd1188f51589_th.jpg")

            // 加载普通图
            staticImage.loadImage("https://gss1.bdstatic.com/9vo3dSag_xI4khGkpoWK1HF6hhy/baike/c0%3Dbaike92%2C5%2C5%2C92%2C30/sign=c4931b2f2334349b600b66d7a8837eab/94cad1c8a786c9179e80a80cc23d70cf3bc75700.jpg")

            // 加载长图
            longImage.loadImageWrapHeightWx(
                "http://wx4.sinaimg.cn/orj360/abdd2ebbgy1g1qph1kzobj20sc49zx6p.jpg",
                2000.px
            )

            // 加载圆角图
            roundImage.loadImageByRound("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1571292669248&di=bd2b1a903d50a161bb38d6b35bb9e004&imgtype=0&src=http%3A%2F%2Fimg.mp.itc.cn%2Fupload%2F20160331%2Fff96aa24b31d481ab251dd1188f51589_th.jpg",50.px)

            // 加载圆形图
            circleImage.loadImageByCircle("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1571292669248&di=bd2b1a903d50a161bb38d6b35bb9e004&imgtype=0&src=http%3A%2F%2Fimg.mp.itc.cn%2Fupload%2F20160331%2Fff96aa24b31d481ab251dd1188f51589_th.jpg")

            // 加载模糊图
            blurImage.loadImageByBlur("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1571292669248&di=bd2b1a903d50a161bb38d6b35bb9e004&imgtype=0&src=http%3A%2F%2Fimg.mp.itc.cn%2Fupload%2F20160331%2Fff96aa24b31d481ab251dd1188f51589_th.jpg")

        }
    }
}
