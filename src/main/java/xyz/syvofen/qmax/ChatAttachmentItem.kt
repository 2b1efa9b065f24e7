package xyz.syvofen.qmax

import xyz.syvofen.qmax.core.model.AttachmentDto
import xyz.syvofen.qmax.core.model.MessageDto

/**
 * Вложение вместе с сообщением, к которому оно относится.
 */
internal data class ChatAttachmentItem(val message: MessageDto, val attachment: AttachmentDto)
