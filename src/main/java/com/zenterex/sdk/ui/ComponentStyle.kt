package com.zenterex.sdk.ui

/**
 * Comprehensive styling configuration for SDK components
 * Provides fine-grained control over component appearance
 */
data class ComponentStyle(
    /**
     * Background color
     */
    val backgroundColor: Color? = null,
    
    /**
     * Text color
     */
    val textColor: Color? = null,
    
    /**
     * Border color
     */
    val borderColor: Color? = null,
    
    /**
     * Border width
     */
    val borderWidth: Float = 0f,
    
    /**
     * Border radius for rounded corners
     */
    val borderRadius: Float = 0f,
    
    /**
     * Padding around content
     */
    val padding: EdgeInsets = EdgeInsets.zero,
    
    /**
     * Margin around component
     */
    val margin: EdgeInsets = EdgeInsets.zero,
    
    /**
     * Font size
     */
    val fontSize: Float = 14f,
    
    /**
     * Font weight
     */
    val fontWeight: FontWeight = FontWeight.Normal,
    
    /**
     * Opacity
     */
    val opacity: Float = 1f,
    
    /**
     * Shadow configuration
     */
    val shadow: Shadow? = null
)
