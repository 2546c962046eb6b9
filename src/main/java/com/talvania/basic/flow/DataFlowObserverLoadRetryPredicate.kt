package com.talvania.basic.flow

import com.talvania.basic.core.exception.ApiException
import com.talvania.basic.utils.isNotRetry

/**
 * Retry predicate: retries unless the error is an API error whose code forbids retrying.
 */
   internal class DataFlowObserverLoadRetryPredicate : suspend (Throwable) -> Boolean {
        override suspend fun invoke(e: Throwable): Boolean {
            // Errors other than API errors always retry. API errors retry unless their code
            // isNotRetry.
            return !(e is ApiException && e.code.isNotRetry())
        }
    }
