/*
 * Builds a settings row from an inflated layout, with a title and a content text that can be
 * swapped for a clearable edit field. The row also has an optional arrow and an optional round
 * avatar. The init block reads the row's XML attributes and inflates the layout into this
 * RelativeLayout. It then applies the title and content text, sizes, colours, and the starting
 * visibility of the arrow and avatar. The public setters and getters work on those same inflated
 * child views, so they depend on init having run.
 */
package com.talvania.commonui.weiget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.talvania.basic.widget.ClearEditText
import com.talvania.commonui.R
import org.jetbrains.anko.textColor

class MebSettingItemView@JvmOverloads constructor(
    val mContext:Context,attrs:AttributeSet?=null,defStyleAttr:Int=0
) :RelativeLayout(mContext,attrs,defStyleAttr) {

    /**
     * Null when the attribute is absent, because TypedArray.getString returns null in that case.
     */
    private var title_text: String? = ""
    private var content_text: String? = ""
    private var iconRef: String? = "@null"
    private var title_textSize = 0
    private var title_textColor = 0
    private var content_textSize = 0
    private var content_textColor = 0
    private var arrowShown = false
    private var isImageviewShown=false
    private var isEditable=false

    /**
     * Both are set in init from the inflated layout and are required by setEditable and by the
     * content getters and setters.
     */
    private lateinit var editText:ClearEditText
    private lateinit var contentTV:TextView
    /**
     * Exposed so callers can fill the avatar image; it is visible only when isImageViewShown is
     * true in XML.
     */
    var ivAvatar:CircleImageView

    fun setArrowShow(shown: Boolean) {
        if (shown) findViewById<ImageView>(R.id.imageview_arrow).visibility = VISIBLE else findViewById<ImageView>(
            R.id.imageview_arrow
        ).visibility = GONE
    }

    /**
     * The edit field and the plain text view are mutually exclusive, so exactly one is visible
     * after this call.
     */
    fun setEditable(editable:Boolean){
        if (editable){
            editText.visibility= VISIBLE
            contentTV.visibility= GONE
        }else{
            editText.visibility= GONE
            contentTV.visibility= VISIBLE
        }
    }

    /**
     * Reads only the plain text view, so after setEditable(true) the typed value has to come from
     * getEditContent.
     */
    fun getContent(): String = contentTV.text.toString()

    fun setContent(text: String?) {
            contentTV.text=text
        }


    fun getEditContent():String{
        return editText.text.toString()
    }

    fun setEditContent(str:String){
        editText.setText(str)
    }


    init {
        title_text = ""
        content_text = ""
        iconRef = "@null"
        // Attributes are resolved against defStyleAttr with no default style resource, and the
        // TypedArray is recycled once every value has been copied out.
        val a = mContext.obtainStyledAttributes(attrs, R.styleable.MebSettingItemView,defStyleAttr, 0)
        title_text = a.getString(R.styleable.MebSettingItemView_title_text)
        // The fallback 12 is a raw pixel count, because the size is later applied with
        // COMPLEX_UNIT_PX.
        title_textSize = a.getDimensionPixelSize(R.styleable.MebSettingItemView_title_textSize, 12)
        title_textColor =a.getColor(R.styleable.MebSettingItemView_title_textColor,mContext.resources.getColor(R.color.black))

        content_text = a.getString(R.styleable.MebSettingItemView_content_text)
        content_textSize = a.getDimensionPixelSize(R.styleable.MebSettingItemView_content_textSize, 12)
        content_textColor =a.getColor(R.styleable.MebSettingItemView_content_textColor,mContext.resources.getColor(R.color.black))
        arrowShown = a.getBoolean(R.styleable.MebSettingItemView_arrowShown, false)
        isImageviewShown = a.getBoolean(R.styleable.MebSettingItemView_isImageViewShown, false)
        a.recycle()

        // With this view passed as root, the layout is attached here and the returned view is this
        // one, so the lookups below search the inflated children.
        val view =LayoutInflater.from(mContext).inflate(R.layout.content_item_setting_view, this)
        view.findViewById<TextView>(R.id.textview_title).text = title_text
        // Pixel units apply the dimension read from XML without scaling it for density a second
        // time.
        view.findViewById<TextView>(R.id.textview_title).setTextSize(TypedValue.COMPLEX_UNIT_PX, title_textSize.toFloat())
        view.findViewById<TextView>(R.id.textview_title).textColor = title_textColor
        editText=view.findViewById(R.id.clear_et_content)
        contentTV=view.findViewById(R.id.textview_content)
        ivAvatar=view.findViewById(R.id.imageview_avatar)
        contentTV.text = content_text
        contentTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, content_textSize.toFloat())
        contentTV.textColor = content_textColor
        // The arrow follows arrowShown and takes no space when it is hidden.
        if (arrowShown) view.findViewById<ImageView>(R.id.imageview_arrow).visibility = View.VISIBLE else view.findViewById<ImageView>(
            R.id.imageview_arrow
        ).visibility = View.GONE
        if (isImageviewShown) view.findViewById<CircleImageView>(R.id.imageview_avatar).visibility = View.VISIBLE else view.findViewById<CircleImageView>(
            R.id.imageview_avatar
        ).visibility = View.GONE

    }
}
