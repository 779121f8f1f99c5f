package com.ss.android.ugc.aweme.shortvideo.edit

import app.CheckerHolder
import app.NoOpChecker
import app.PublishCheckerBuilder
import app.SecondaryCheckerBuilder
import app.ui.UgcTemplateChecker
import com.ss.android.ugc.aweme.services.optimization.IPublishDataPreloadService
import kotlin.jvm.internal.AFwS144S0000000_23_I1

/**
 * Publish data preload service implementation.
 */
class PublishDataPreload : IPublishDataPreloadService {
    
    override fun startCheckerCache(model: Any) {
        val videoModel = model as? VideoPublishEditModel ?: return

        // Initialize PublishCheckerBuilder
        val builder = PublishCheckerBuilder().apply {
            chains.clear()
            PublishCheckerBuilder.trace(AFwS144S0000000_23_I1.`get$arr$`(672))
            addEditCheck(videoModel)
            addTextCheck(videoModel)
            addCheck(videoModel, true)
            addCheck(videoModel, false)
            addFinalCheck(videoModel)
            PublishCheckerBuilder.trace(AFwS144S0000000_23_I1.`get$arr$`(673))
        }
        
        // Set UGC Template Checker
        val ugcTemplateChecker = UgcTemplateChecker
        ugcTemplateChecker.checker = builder
        
        // Initialize SecondaryCheckerBuilder
        val secondaryBuilder = SecondaryCheckerBuilder().apply {
            chains.clear()
            SecondaryCheckerBuilder.trace(AFwS144S0000000_23_I1.`get$arr$`(202))
            addCheck(videoModel)
            SecondaryCheckerBuilder.trace(AFwS144S0000000_23_I1.`get$arr$`(203))
        }
        
        // Set CheckerHolder
        CheckerHolder.checker = secondaryBuilder
    }
    
    override fun stopCheckerCache() {
        // Reset to EmptyChecker
        CheckerHolder.checker = EmptyChecker()
        UgcTemplateChecker.checker = NoOpChecker()
    }
}
