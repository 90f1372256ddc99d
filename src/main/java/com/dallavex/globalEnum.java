/*
 * Outcome values for each stage of the reader's flow, grouped by stage, mostly a success value
 * followed by the failures that stage can report; the constants carry no fields or behaviour.
 */
package com.dallavex;

/**
 * 读卡器注册、握手、读数据各步骤的结果
 */
public enum globalEnum {
    INITIAL_SUCCESS,
    INITIAL_FAILED,

    RegisterSuccess,
    RegisterPNOEmpty,
    Register_GetEnc_Error,

    GetXSuccess,
    GetXError,
    GetXError2,
    GetXError_ReadFileError,
    GetXError_BCDError,

    GetEncSuccess,
    GetDncSuccess,
    GetDncError,

    GetCmdASuccess,
    GetCmdA_GetEnc_Error,
    GetCmdA_XX_X_memcmp_Error,

    GetCmdC_Success,
    GetCmdC_GetDnc_Error,
    GetCmdC_GetEnc_Error,
    GetCmdC_J_X_memcmp_Error,
    GetCmdC_J_m_glbTestX_memcmp_Error,

    GetDataSuccess,
    GetDataBufferSuccess,
    GetDataBuffer_Validation_Error
}
