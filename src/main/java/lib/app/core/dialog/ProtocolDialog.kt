package lib.app.core.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.peltario.cyjdd.R

/**
 * The protocol dialog: the user agrees (true) or disagrees (false), and cannot dismiss it otherwise.
 */
class ProtocolDialog : DialogFragment() {

    private var callback: ((Boolean) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.protocol_message)
            .setPositiveButton(R.string.protocol_agree) { _, _ -> callback?.invoke(true) }
            .setNegativeButton(R.string.protocol_disagree) { _, _ -> callback?.invoke(false) }
            .create()
    }

    companion object {
        /**
         * @param type the protocol dialog's kind; 0, the first-run dialog, is the only one
         */
        fun newInstance(type: Int, callback: (Boolean) -> Unit): ProtocolDialog =
            ProtocolDialog().apply { this.callback = callback }
    }
}
